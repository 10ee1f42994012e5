#!/bin/bash
# Usage: tools/aapt-res.sh <basedir> <builddir>
# 1. unpacks each AAR that maven-dependency-plugin copied to <builddir>/aar-files into <builddir>/aars/<name>/
# 2. extracts every AAR's classes.jar and libs/*.jar into <builddir>/aar-classes, linked anew into an emptied
#    <builddir>/classes at every build (so they are on compile and test class paths, and no class compiled from a
#    file now left out stays there)
# 3. compiles src/main/res plus every AAR's res with Debian's aapt (v1) -> R.java for app + each AAR package, resources.ap_
# 4. writes Robolectric's test_config.properties into <builddir>/test-classes/com/android/tools/
set -euo pipefail
base="$(cd "${1:-.}" && pwd)"; out="$(mkdir -p "${2:-$base/target}" && cd "${2:-$base/target}" && pwd)"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
link_classes() { rm -rf "$out/classes"; mkdir -p "$out/classes"; cp -al "$out/aar-classes/." "$out/classes/"; }
# nothing more to do when no resource, manifest or AAR changed since the last run
stamp="$out/resources.ap_"
if [ -f "$stamp" ] && [ -d "$out/aar-classes/androidx" ] && [ -f "$out/test-classes/com/android/tools/test_config.properties" ] && \
   [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$out/aar-files" "$base/tools" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  link_classes
  exit 0
fi
rm -rf "$out/aars" "$out/aar-classes"; mkdir -p "$out/aars" "$out/aar-classes"
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out/aar-classes" && jar xf "$j" && find META-INF -type f ! -name "*.kotlin_module" -delete)
  done
done
[ -f "$base/tools/fix-res.py" ] && python3 "$base/tools/fix-res.py" "$out/aars"
args=(-S "$base/src/main/res")
pkgs=()
for d in "$out"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
done
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: ${#pkgs[@]} library packages: $extra"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  --extra-packages "$extra" \
  -I "$fw" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# androidx.core code reads R.styleable.ColorStateListItem_android_lStar (attr of API 31, unknown to the API-29
# framework-res): alias it to the library's own lStar index (only when fix-res.py dropped android:lStar).
grep -rl 'ColorStateListItem_lStar = ' "$out/generated-sources/r" | xargs -r sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \3;/'
link_classes
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=in.converted.flyerz
EOP
