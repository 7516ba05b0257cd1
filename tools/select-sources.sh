#!/usr/bin/env bash
# Build step (called from pom.xml, phase generate-sources): copies src/main/java into target/src,
# less the files that pom.xml's excluded.sources names (paths under src/main/java, one per line).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target
cp -r src/main/java target/src
printf '%s\n' "$1" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | { grep -v '^$' || true; } | (cd target/src && xargs -r rm -f --)
