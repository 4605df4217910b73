#!/usr/bin/env bash
# Starts the app on the phone stand-in (Robolectric) against the server stand-in.
# Usage: bash stubs/start.sh [data file]   (then type the text of what to tap, "back", "type TEXT" or "quit")
set -e
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dportal.data="${1:-stubs/portal-data.xml}" \
  -cp "target/classes:target/test-classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore com.zalrorix.stubs.Phone
