#!/usr/bin/env bash
# The README's start command: builds, then plays the Android host under Robolectric with the
# steps given as arguments (tap:TEXT, type:TEXT, back, wait:MS), saving a PNG after each step.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
java -Xmx3g -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" de.sydevik.teilhabeberatung.host.Host "$@"
