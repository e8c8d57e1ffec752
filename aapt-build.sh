#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR (incl. transitive) to target/aar-files/.
#  1. unzips each AAR to target/aar/<name>/ and puts each AAR's classes.jar (and libs/*.jar) into target/classes (compile + test classpath),
#  2. runs Debian's aapt (v1) over the app res/ plus every AAR's res/, producing
#     R.java for the app package and every library package (--extra-packages) and a binary resources.ap_.
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?build dir}; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$TARGET/aar; CLASSES=$TARGET/classes; GEN=$TARGET/generated-sources/aapt; OUT=$TARGET/aapt
rm -rf "$GEN" "$OUT"; mkdir -p "$CLASSES" "$GEN" "$OUT"
res_args=(); pkgs=()
for f in "$TARGET"/aar-files/*.aar; do
  d=$AAR_DIR/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$CLASSES"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know two aapt2-era spellings found in these AARs:
    #   <id name="x"/>  (lifecycle >= 2.3, savedstate >= 1.1)  ->  <item type="id" name="x"/>
    #   <attr format="dimension" name="android:translationX"/> (constraintlayout 2.x) -> drop format on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
pkgs+=(com.viterbi.common)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" -S "$BASE/stubs/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
