#!/usr/bin/env bash
# Starts the app under Robolectric and saves a PNG of the screen it shows in screens/.
#   tools/show-screen.sh                     the launcher (sign-in) screen
#   MOBILE=55501001 tools/show-screen.sh     signs in with that number, saves the synced Dashboard
#   MOBILE=55501001 tools/show-screen.sh FamilyDetails hof_id=101    then opens that screen
# Uses the parish-server stand-in on port 8080 if one runs (OTP=code for its printed code),
# else starts one on DATA (default stubs/parish-data.json). LOCATION=lat,lon sets the phone's position;
# AGAIN=1 opens the screen a second time, as a user coming back to it.
cd "$(dirname "$0")/.."
exec mvn -q test -Dtest=ShowScreen -Dsurefire.failIfNoSpecifiedTests=false \
    -Dmobile="${MOBILE:-}" -Dotp="${OTP:-}" -Ddata="${DATA:-stubs/parish-data.json}" -Dlocation="${LOCATION:-}" -Dagain="${AGAIN:-}" \
    -Dscreen="${1:-}" -Dextras="$(IFS=,; echo "${*:2}")"
