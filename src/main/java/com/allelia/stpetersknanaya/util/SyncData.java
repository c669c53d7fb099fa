/*
 * Runs one sync pass. start queues the dates request, and the handler for that reply queues one
 * request per out-of-date section through fetch; every request goes through call. call counts
 * outstanding requests in pending and opens a writable Database around the section's Apply
 * function. It records a non-null returned date as the section's local date, and done runs onDone
 * once the count falls back to zero. Every Apply function returns null for a status other than 1,
 * so that section's local date stays unchanged and it is fetched again on the next pass. pending
 * is shared by every callback of one SyncData object.
 */
package com.allelia.stpetersknanaya.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.RequestData;
import com.allelia.stpetersknanaya.model.achen_message.AchensMsgResponse;
import com.allelia.stpetersknanaya.model.achen_message.Messages;
import com.allelia.stpetersknanaya.model.church_history.History;
import com.allelia.stpetersknanaya.model.church_history.HistoryData;
import com.allelia.stpetersknanaya.model.committee.Commitee;
import com.allelia.stpetersknanaya.model.committee.CommitteeData;
import com.allelia.stpetersknanaya.model.committee.CommitteeMember;
import com.allelia.stpetersknanaya.model.committee.Position;
import com.allelia.stpetersknanaya.model.directory.DirectoryData;
import com.allelia.stpetersknanaya.model.directory.Member;
import com.allelia.stpetersknanaya.model.flashnews.FlashNewsResponse;
import com.allelia.stpetersknanaya.model.flashnews.Flashnews;
import com.allelia.stpetersknanaya.model.imdoothan.IMDoothanResponse;
import com.allelia.stpetersknanaya.model.imdoothan.Immanueldoothan;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Brings the local tables up to date with the parish server. It asks for every section's
 * last-modified date and stores it as the section's server date; each section whose server date
 * differs from its local date is fetched from the local date on, applied to the tables (a row
 * with del_status "1" is deleted, others updated or else inserted; whole-table sections are
 * deleted and inserted again), and its local date set. A failed call changes nothing. Worship
 * times keep their own sync in FragmentWorshipTime, which reads the server date stored here.
 */
public class SyncData {

    /**
     * The dates handler also returns null, so no local date is ever stored under the "dates" key.
     */
    private interface Apply<T> {
        /** Applies a response; returns its modified date, or null when it was not a success. */
        String apply(Database db, T body);
    }

    private final Context context;
    private final Runnable onDone;
    /**
     * Counts requests queued and not yet answered. The dates handler queues the section requests
     * before its own done() runs, so the count cannot reach zero while sections are still
     * outstanding.
     */
    private int pending;

    public SyncData(Context context, Runnable onDone) {
        this.context = context;
        this.onDone = onDone;
    }

    /**
     * Each request carries the platform name, the device's ANDROID_ID, the key from CommonUtil and
     * a since-date. A section with no stored local date is sent "".
     */
    private RequestData request(String date) {
        return new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                CommonUtil.generateKey(context), date);
    }

    /**
     * Turns null into "" so the database calls receive empty text instead of null.
     */
    private static String s(String value) {
        return value == null ? "" : value;
    }

    /**
     * A missing key and a JSON null both read as "". Other values go through getAsString, so a
     * number such as 5 becomes "5".
     */
    private static String s(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Queues only the dates request. The section requests follow from its handler once the dates
     * arrive.
     */
    public void start() {
        call("dates", RestManager.ModifiedDates(context, request("")), (db, body) -> {
            // A dates reply with a status other than 1 stops here, before any server date is
            // stored.
            if (body.get("status").getAsInt() != 1) return null;
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("modified_dates").entrySet()) {
                String section = entry.getKey(), server = entry.getValue().getAsString();
                // The server date is stored for every listed section, worship included, even when
                // that section is not fetched.
                SharedPrefsUtils.setServerDate(context, section, server);
                // Example: the news server date is non-empty and the stored local date is "", so
                // they differ and news is fetched from "". After that reply is applied, the local
                // date equals the reply's modified_date, and the next pass skips news if that
                // matches the server date.
                if (!section.equals("worship") && !server.equals(SharedPrefsUtils.getLocalDate(context, section))) {
                    fetch(section, request(SharedPrefsUtils.getLocalDate(context, section)));
                }
            }
            return null;
        });
    }

    private void fetch(String section, RequestData request) {
        // A section this switch does not list is neither fetched nor added to pending.
        switch (section) {
            case "members":
                call(section, RestManager.Members(context, request), this::applyMembers);
                break;
            case "messages":
                call(section, RestManager.Messages(context, request), this::applyMessages);
                break;
            case "committee":
                call(section, RestManager.Committee(context, request), this::applyCommittee);
                break;
            case "history":
                call(section, RestManager.History(context, request), this::applyHistory);
                break;
            case "flashnews":
                call(section, RestManager.FlashNews(context, request), this::applyFlashNews);
                break;
            case "imdoothan":
                call(section, RestManager.IMDoothan(context, request), this::applyIMDoothan);
                break;
            case "parish":
            case "meetings":
            case "news":
            case "obituary":
            case "lectionary":
            case "special_occasions":
                // These six sections come back as a plain JsonObject and are applied by
                // applySection.
                call(section, RestManager.Section(context, section, request), (db, body) -> {
                    if (body.get("status").getAsInt() != 1) return null;
                    applySection(db, section, body);
                    // The date is read through s, so a reply without modified_date stores "". That
                    // differs from any non-empty server date, so the section is fetched again on
                    // the next pass.
                    return s(body, "modified_date");
                });
                break;
        }
    }

    private <T> void call(String section, Call<T> call, Apply<T> apply) {
        // pending is raised before enqueueing, so every callback's done() has a matching
        // increment.
        pending++;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A reply without a body, such as an HTTP error status, changes no table or date
                // but still counts as done.
                if (response.body() != null) {
                    Database db = new Database(context);
                    // The database is opened for each reply and closed in the finally block, even
                    // when the apply function throws.
                    db.openToWrite();
                    try {
                        String date = apply.apply(db, response.body());
                        // Only a non-null date advances the local date.
                        if (date != null) SharedPrefsUtils.setLocalDate(context, section, date);
                    } finally {
                        db.close();
                    }
                }
                // Success and failure both count down, so a failed section does not stop onDone
                // from running.
                done();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                done();
            }
        });
    }

    private void done() {
        // Example: dates plus two sections raises pending to 1, then to 3 inside the dates
        // handler. The dates done() brings it to 2, and the two section replies bring it to 0,
        // which runs onDone. onDone may be null.
        if (--pending == 0 && onDone != null) onDone.run();
    }

    /**
     * Rows are applied one by one. del_status "1" deletes the row by id; otherwise Member_Update's
     * returned count decides, and 0, meaning no row has that id, falls through to Member_Insert.
     * Fields that may be null go through s, while the rest are passed exactly as the model returns
     * them.
     */
    private String applyMembers(Database db, DirectoryData body) {
        if (body.getStatus() != 1) return null;
        for (Member m : body.getMembers()) {
            if ("1".equals(m.getDelStatus())) {
                db.Delete_Members(m.getId());
            } else if (db.Member_Update(m.getId(), m.getChurch_id(), m.getName(), m.getRelationid(), m.getRelationship(),
                    m.getRelationSortOrder(), m.getPrayerGroupid(), m.getPrayerGroup(), m.getArea(), m.getAddress1(),
                    m.getAddress2(), s(m.getMobile()), s(m.getLandphone()), s(m.getEmail()), m.getMarital_status(),
                    m.getResidency_status(), s(m.getDob()), s(m.getWedding()), s(m.getOffice_name()), s(m.getBloodGroup()),
                    s(m.getHomeParish()), s(m.getHome_address()), s(m.getHome_phone_no()), s(m.getImage()), s(m.getFamilyPhoto()),
                    s(m.getLatitude()), s(m.getLongitude()), m.getLastModified(), m.getDelStatus()) == 0) {
                db.Member_Insert(m.getId(), m.getChurch_id(), m.getName(), m.getRelationid(), m.getRelationship(),
                        m.getRelationSortOrder(), m.getPrayerGroupid(), m.getPrayerGroup(), m.getArea(), m.getAddress1(),
                        m.getAddress2(), s(m.getMobile()), s(m.getLandphone()), s(m.getEmail()), m.getMarital_status(),
                        m.getResidency_status(), s(m.getDob()), s(m.getWedding()), s(m.getOffice_name()), s(m.getBloodGroup()),
                        s(m.getHomeParish()), s(m.getHome_address()), s(m.getHome_phone_no()), s(m.getImage()), s(m.getFamilyPhoto()),
                        s(m.getLatitude()), s(m.getLongitude()), m.getLastModified(), m.getDelStatus());
            }
        }
        // The directory's A-Z index: each first letter with its first position in getallMembers.
        db.Delete_DirectoryIndex();
        // Example: names in cursor order "Anna", "abel", "Ben" give A at 0 and B at 2. The set
        // keeps only each letter's first position, and toUpperCase merges lower-case names into
        // the same letter. The index is rebuilt after every successful members reply.
        HashSet<String> letters = new HashSet<>();
        Cursor cursor = db.getallMembers();
        for (int position = 0; cursor.moveToNext(); position++) {
            String letter = cursor.getString(cursor.getColumnIndex("name")).substring(0, 1).toUpperCase();
            if (letters.add(letter)) db.insert_directory_mapindex(letter, String.valueOf(position));
        }
        cursor.close();
        return body.getModified_date();
    }

    private String applyMessages(Database db, AchensMsgResponse body) {
        if (body.getStatus() != 1) return null;
        // The table is emptied first, so a reply with no message, or with one marked deleted,
        // leaves it empty.
        db.delete_message();
        Messages m = body.getMessages();
        if (m != null && !"1".equals(m.getDel_status())) {
            db.insert_message(m.getId(), m.getVicar(), m.getAssistant_vicar(), m.getLast_modified(), m.getSecretary());
        }
        return body.getModified_date();
    }

    private String applyCommittee(Database db, CommitteeData body) {
        if (body.getStatus() != 1) return null;
        // The whole committee is replaced. Each member under each position of each category
        // becomes one row carrying its category and position ids, names and sort orders, so a
        // member listed under two positions gets two rows.
        db.delete_Committee();
        for (Commitee c : body.getCommitee()) {
            for (Position p : c.getPositions()) {
                for (CommitteeMember m : p.getMember()) {
                    db.insertCommittee(m.getId(), m.getName(), s(m.getPhone1()), s(m.getPhone2()), s(m.getEmail1()), s(m.getEmail2()),
                            c.getId(), c.getName(), p.getId(), p.getName(), c.getCat_sort_order(), p.getPos_sort_order());
                }
            }
        }
        return body.getModified_date();
    }

    private String applyHistory(Database db, HistoryData body) {
        if (body.getStatus() != 1) return null;
        // History is replaced by the single object in the reply.
        db.DeleteHistory();
        History h = body.getHistory();
        db.insert_history(h.getId(), h.getHistory_text(), h.getOur_bishops(), h.getOur_saints(), h.getOur_vicars(),
                h.getTrustee(), h.getConvenor(), h.getLast_modified(), h.getKnanaya_history());
        return body.getModified_date();
    }

    private String applyFlashNews(Database db, FlashNewsResponse body) {
        if (body.getStatus() != 1) return null;
        // Uses the same delete, update-or-insert rule by id as members.
        for (Flashnews f : body.getFlashnews()) {
            if ("1".equals(f.getDel_status())) {
                db.delete_flashnews(f.getId());
            } else if (db.update_flashnews(f.getId(), f.getNews(), f.getDisplay_status(), f.getLast_modified()) == 0) {
                db.insert_flashnews(f.getId(), f.getNews(), f.getDisplay_status(), f.getLast_modified());
            }
        }
        return body.getModified_date();
    }

    private String applyIMDoothan(Database db, IMDoothanResponse body) {
        if (body.getStatus() != 1) return null;
        // Uses the same delete, update-or-insert rule by id as members.
        for (Immanueldoothan i : body.getImmanueldoothan()) {
            if ("1".equals(i.getDel_status())) {
                db.delete_imdoothan(i.getId());
            } else if (db.update_imdoothan(i.getId(), i.getDate(), i.getTitle(), i.getUrl(), i.getLast_modified(), i.getTime_stamp()) == 0) {
                db.insert_imdoothan(i.getId(), i.getDate(), i.getTitle(), i.getUrl(), i.getLast_modified(), i.getTime_stamp());
            }
        }
        return body.getModified_date();
    }

    /**
     * parish, lectionary and special_occasions are replaced whole. meetings, news and obituary are
     * applied row by row, by id, from the array named after the section, with the del_status check
     * first.
     */
    private void applySection(Database db, String section, JsonObject body) {
        switch (section) {
            case "parish": {
                JsonObject p = body.getAsJsonObject("parish");
                db.delete_parish();
                db.insert_parish(s(p, "id"), s(p, "name"), s(p, "vicar_id"), s(p, "address"), s(p, "image"), s(p, "email"),
                        s(p, "website"), s(p, "phone"), s(p, "phone1"), s(p, "landline1"), s(p, "landline2"),
                        s(p, "latitude"), s(p, "longitude"), s(p, "last_modified"));
                break;
            }
            case "lectionary":
                db.delete_lectionary();
                for (JsonElement e : body.getAsJsonArray("lectionary")) {
                    JsonObject l = e.getAsJsonObject();
                    db.insert_lectionary(s(l, "month"), s(l, "date"), s(l, "title"), s(l, "lesson1"), s(l, "lesson2"),
                            s(l, "gospel1"), s(l, "gospel2"), s(l, "reading1"), s(l, "reading2"));
                }
                break;
            case "special_occasions":
                db.Delete_SpecialOccasion();
                for (JsonElement e : body.getAsJsonArray("special_occasions")) {
                    db.insert_speciloccasion(s(e.getAsJsonObject(), "title"), s(e.getAsJsonObject(), "readings"));
                }
                break;
            default:
                for (JsonElement e : body.getAsJsonArray(section)) {
                    JsonObject r = e.getAsJsonObject();
                    String id = s(r, "id");
                    if (s(r, "del_status").equals("1")) {
                        // The delete call is chosen by section; any default section other than
                        // meetings or news uses the obituary delete.
                        if (section.equals("meetings")) db.Delete_Meeting(id);
                        else if (section.equals("news")) db.delete_news(id);
                        else db.delete_obituary(id);
                    } else if (section.equals("meetings")) {
                        // Meetings read timestamp as a long straight from the row, so it must be
                        // present. News and obituary take their timestamps as text through s.
                        if (db.updateMeeting(id, s(r, "hof_id"), s(r, "hof_name"), s(r, "prayer_group"), s(r, "hof_image"), s(r, "date"),
                                r.get("timestamp").getAsLong(), s(r, "phone1"), s(r, "phone2"), s(r, "latitude"), s(r, "longitude"), s(r, "last_modified")) == 0) {
                            db.insertMeeting(id, s(r, "hof_id"), s(r, "hof_name"), s(r, "prayer_group"), s(r, "hof_image"), s(r, "date"),
                                    r.get("timestamp").getAsLong(), s(r, "phone1"), s(r, "phone2"), s(r, "latitude"), s(r, "longitude"), s(r, "last_modified"));
                        }
                    } else if (section.equals("news")) {
                        if (db.update_news(id, s(r, "date"), s(r, "year"), s(r, "title"), s(r, "last_modified"), s(r, "time_stamp"), s(r, "content")) == 0) {
                            db.insert_news(id, s(r, "date"), s(r, "year"), s(r, "title"), s(r, "last_modified"), s(r, "time_stamp"), s(r, "content"));
                        }
                    } else if (db.update_obituary(id, s(r, "name"), s(r, "date"), s(r, "description"), s(r, "timestamp"), s(r, "last_modified"), s(r, "url")) == 0) {
                        db.insert_obituary(id, s(r, "name"), s(r, "date"), s(r, "description"), s(r, "timestamp"), s(r, "last_modified"), s(r, "url"));
                    }
                }
        }
    }
}
