#!/bin/bash -e
# Builds target/classes, target/lib and the linked resources target/app.ap_.
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
npm i -s --prefix target --no-save @capacitor/android@6.2.1
C=target/node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
for a in target/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for r in target/lib/*/res $C/res src/main/res; do aapt2 compile --dir $r -o target/$((++n)).zip; R="$R -R target/$n.zip"; done
awk '/class/{t=$5}/ int /{n=$4;if(t=="style")gsub("_",".",n);sub(";","",$6);print "com.zalrito.app:"t"/"n" = "$6}' src/main/java/com/zalrito/app/R.java >target/ids
aapt2 link -o target/app.ap_ -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $R --auto-add-overlay \
  -A $C/assets -A src/main/assets --java target/gen --extra-packages $P --stable-ids target/ids
rm target/gen/com/zalrito/app/R.java
javac -d target/classes -cp "target/lib/*" $(find src/main/java $C/java target/gen -name '*.java')
