#!/bin/bash
# Usage: tools/prepare-src.sh <basedir> <builddir>
# Links src/main/java into <builddir>/src, less the files named in build/left-out.txt (one path a line,
# relative to src/main/java; '#' starts a comment). Those files don't compile yet: README says why.
# LEFT_OUT_FILE=/dev/null in the environment builds every file (to see all the errors at once).
set -euo pipefail
base="$(cd "$1" && pwd)"; out="$2"
rm -rf "$out/src"; mkdir -p "$out"
cp -al "$base/src/main/java" "$out/src"
list="${LEFT_OUT_FILE:-$base/build/left-out.txt}"
if [ -f "$list" ] || [ "$list" = /dev/null ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$list" | (cd "$out/src" && xargs -r rm -f --)
fi
