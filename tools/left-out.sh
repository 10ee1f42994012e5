#!/bin/bash
# Recomputes build/left-out.txt: builds with the list empty, adds each file with compile errors, and repeats
# until the build is green (a file that only needs a left-out file fails once that one is out).
set -u
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx12g -Xss4m}"
: > build/left-out.txt; mkdir -p target
for round in $(seq 1 30); do
  mvn -B -o compile -Dmaven.compiler.maxerrs=100000 > target/left-out.log 2>&1 && { echo "green after $round rounds: $(wc -l < build/left-out.txt) files left out"; exit 0; }
  grep -E '^\[ERROR\] (file://)?[^ ]*/target/src/' target/left-out.log | sed -E 's#^\[ERROR\] (file://)?[^ ]*/target/src/([^:]+):.*#\2#' | sort -u > target/left-out.new
  [ -s target/left-out.new ] || { grep ERROR target/left-out.log | head -20; exit 1; }
  sort -u build/left-out.txt target/left-out.new -o build/left-out.txt
done
exit 1
