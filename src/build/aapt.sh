#!/usr/bin/env bash
# Called by Maven (generate-sources) from the project root with the folder of the copied AARs, the
# classes folder and the folder for the generated R classes.
# Maven puts no AAR on a class path: each AAR is unpacked and its classes go into target/classes.
# aapt compiles the app's and the AARs' resources into one table, target/resources.ap_, and
# writes R for rentcomps and for each AAR's package; the committed R.java is the app's own R.
set -e
aar=$1 classes=$2 generated=$3
res= packages=pt.lanretra.rentcomps
mkdir -p "$classes" "$generated"
for f in "$aar"/*.aar; do
  d=${f%.aar}
  mkdir -p "$d"
  (cd "$d" && jar xf "$f" && cd "$classes" && jar xf "$d/classes.jar")
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  # Debian's aapt rejects <id name="x"/>.
  if [ -f "$d/res/values/values.xml" ]; then sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"; fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$generated" \
  --extra-packages "$packages" --non-constant-id
rm "$generated/pt/lanretra/sinos_e_campainhas/R.java"
