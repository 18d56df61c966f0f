#!/usr/bin/env bash
# A certificate for the host names of stubs/hosts, made once per build directory: the backend
# replacement serves https with it, and every app JVM trusts it through -Djavax.net.ssl.trustStore.
set -euo pipefail
d=$1/tls
[ -f "$d/truststore.p12" ] && exit 0
mkdir -p "$d"
sans=$(awk '!/^#/ && NF>1 {for (i=2;i<=NF;i++) printf "dns:%s,", $i}' "$(dirname "$0")/../stubs/hosts")
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
  -ext "SAN=${sans}ip:127.0.0.1" -keystore "$d/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias server -keystore "$d/server.p12" -storepass changeit -file "$d/server.crt"
keytool -importcert -noprompt -alias server -file "$d/server.crt" -keystore "$d/truststore.p12" \
  -storetype PKCS12 -storepass changeit
