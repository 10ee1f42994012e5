#!/bin/bash
# Usage: tools/prepare-src.sh <basedir> <builddir>
# Links src/main/java into <builddir>/src, less the files named in build/left-out.txt (one path a line,
# relative to src/main/java; '#' starts a comment). Those files don't compile yet: README says why.
set -euo pipefail
base="$(cd "$1" && pwd)"; out="$2"
rm -rf "$out/src"; mkdir -p "$out"
cp -al "$base/src/main/java" "$out/src"
if [ -f "$base/build/left-out.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$base/build/left-out.txt" | (cd "$out/src" && xargs -r rm -f --)
fi
