#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources). Maven can't unpack an .aar: this unzips the AARs it resolved
# (target/aars.txt, target/test-aars.txt), puts their classes into target/classes (test-only ones into
# target/test-classes), and runs aapt once over the app's res and theirs: R into target/generated-sources/r,
# the resource apk that Robolectric loads into target/app.apk.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
unpack() { # aar, folder for its classes
  dir=$T/aar/$(basename "$1" .aar)
  rm -rf "$dir" && unzip -qo "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
}
IFS=: read -ra main < $T/aars.txt || true # the list has no newline at its end
for aar in "${main[@]}"; do
  unpack "$aar" $T/classes
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
IFS=: read -ra all < $T/test-aars.txt || true
for aar in "${all[@]}"; do
  case ":$(cat $T/aars.txt):" in *":$aar:"*) ;; *) unpack "$aar" $T/test-classes ;; esac
done
rm -f $T/app.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/app.apk
test -s $T/app.apk
