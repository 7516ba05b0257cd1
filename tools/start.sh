#!/usr/bin/env bash
# Start command: runs the app under Robolectric (the device's stand-in, src/test/java/device/AppLauncher.kt)
# and reads commands on stdin. Build first with the test command (mvn -B test).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -s target/start.classpath ] || mvn -B -o -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/start.classpath)" \
  org.junit.runner.JUnitCore device.AppLauncher
