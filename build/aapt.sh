#!/bin/bash
# Compiles src/main/res with the AARs' res/ into R (app package plus --extra-packages) and the
# resource apk that Robolectric loads; unpacks the AAR classes onto the class path.
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PKG=$3
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars; GEN=$TARGET/generated-sources/aapt; OUT=$TARGET/aapt
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"
unpack() { mkdir -p "$2"; (cd "$2" && jar xf "$1"); }
for f in "$TARGET"/aar-files/*.aar; do [ -e "$f" ] || continue; unpack "$f" "$AARS/$(basename "$f" .aar)"; done
# aapt2-only shorthand <id name="x"/> -> aapt v1 form
{ grep -rlZ --include='*.xml' '<id name=' "$AARS"/*/res/values* 2>/dev/null || true; } \
  | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
res_args=(-S "$BASEDIR/src/main/res"); pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --custom-package "$APP_PKG" \
  ${extra:+--extra-packages "$extra"} -F "$OUT/resources.apk"
extract_classes() { for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -e "$j" ] && (cd "$2" && jar xf "$j"); done
                    rm -f "$2/META-INF/MANIFEST.MF"; }
for d in "$AARS"/*/; do extract_classes "${d%/}" "$TARGET/classes"; done
for f in "$TARGET"/test-aar-files/*.aar; do [ -e "$f" ] || continue
  t="$TARGET/test-aars/$(basename "$f" .aar)"; rm -rf "$t"; unpack "$f" "$t"; extract_classes "$t" "$TARGET/test-classes"; done
