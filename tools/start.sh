#!/usr/bin/env bash
# Start command: runs the app under Robolectric (the device's stand-in, src/test/java/device/AppLauncher.kt)
# and reads commands on stdin. Build first with the test command (mvn -B test). Arguments key=value are the
# remote-config values the console serves (e.g. cryptos_tab_enabled=true).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -s target/start.classpath ] || mvn -B -o -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath >&2
# The native graphics runtime reads its system fonts from the resource folder "fonts/"; the app's own
# package "fonts" (target/classes/fonts) would hide it, so the runtime's jar comes first.
cp=$(cat target/start.classpath)
fonts=$(tr ':' '\n' <<<"$cp" | grep nativeruntime-dist-compat || true)
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dstart.config="$(printf '%s\n' "$@")" -cp "$fonts:target/test-classes:target/classes:$cp" \
  org.junit.runner.JUnitCore device.AppLauncher
