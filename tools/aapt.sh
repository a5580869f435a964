#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied every AAR
# to target/aar/{main,test}/<groupId>.<artifactId>.aar:
#  1. unzips each AAR, and its classes.jar and libs/*.jar into target/classes (compile scope) or
#     target/test-classes (test scope), which puts them on the class paths;
#  2. runs aapt over src/main/res and every AAR's res/, writing R.java for the app, for the packages
#     of its lost modules (common, easeui, the player) and for every library, and the resource apk
#     that Robolectric reads.
set -euo pipefail
B=$1; T=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

for aar in "$T"/aar/*/*.aar; do
  rm -rf "${aar%.aar}"; unzip -q "$aar" -d "${aar%.aar}"
done
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for jar in "$T"/aar/$scope/*/classes.jar "$T"/aar/$scope/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

res=(-S "$B/src/main/res")
pkgs=(com.zaldelia.coursepatriarch.common com.hyphenate.easeui com.tencent.liteav.demo.play)
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
