// Stand-in for the business API server's answers to the project screens (kept in memory per
// organization): projects created and updated from the form (their customer's name and their users'
// names filled in from the store), a project's details, its status (active/inactive), its delete, and
// the tasks and users added to, changed on and removed from a project; time entries logged on a project's task (a
// task typed on the time sheet is added to the project), listed, changed, and their timers started and stopped, the
// project's hours summed from them.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static com.zoho.erp.retail.stubserver.Store.str;

final class ProjectsApi {
    /** The projects of each organization, by id. */
    private static final Map<Store.Org, Map<String, JsonObject>> PROJECTS = new WeakHashMap<>();

    /** The time entries of each organization, by id. */
    private static final Map<Store.Org, Map<String, JsonObject>> TIME_ENTRIES = new WeakHashMap<>();

    private static Map<String, JsonObject> projects(Store.Org o) {
        return PROJECTS.computeIfAbsent(o, k -> new LinkedHashMap<>());
    }

    private static JsonObject project(Store.Org o, String id) {
        JsonObject p = projects(o).get(id);
        if (p == null) throw new Http.ApiException(404, 1002, "The project does not exist.");
        return p;
    }

    private static JsonObject one(JsonObject project, String message) {
        JsonObject ans = Http.ok(message);
        ans.add("project", project.deepCopy());
        return ans;
    }

    /**
     * Routes projects[/{id}[/tasks|users|active|inactive[/{sub id}]]]; newId gives ids of new projects,
     * tasks and users' rows.
     */
    static JsonObject route(Store.Org o, String id, String part, String subId, String method, JsonObject body, java.util.function.Supplier<String> newId) {
        if (id == null && "GET".equals(method)) {
            JsonObject ans = Http.ok("success");
            JsonArray list = new JsonArray();
            for (JsonObject p : projects(o).values()) list.add(p.deepCopy());
            ans.add("projects", list);
            return ans;
        }
        if (id == null && "POST".equals(method)) {
            JsonObject p = new JsonObject();
            p.addProperty("project_id", newId.get());
            p.addProperty("status", "active");
            // No time logged on a new project yet.
            for (String hours : new String[]{"total_hours", "billed_hours", "un_billed_hours"}) p.addProperty(hours, "00:00");
            p.add("users", new JsonArray());
            p.add("tasks", new JsonArray());
            save(o, p, body, newId);
            projects(o).put(str(p, "project_id"), p);
            return one(p, "The project has been created.");
        }
        JsonObject p = project(o, id);
        if (part == null) {
            switch (method) {
                case "GET": return one(p, "success");
                case "PUT": save(o, p, body, newId); return one(p, "The project has been updated.");
                case "DELETE": projects(o).remove(id); return Http.ok("The project has been deleted.");
                default: break;
            }
        }
        if (("active".equals(part) || "inactive".equals(part)) && subId == null && "POST".equals(method)) {
            p.addProperty("status", part);
            return Http.ok("The project has been marked as " + part + ".");
        }
        if ("tasks".equals(part)) return rows(o, p.getAsJsonArray("tasks"), "task_id", subId, method, body, newId, "task");
        if ("users".equals(part)) {
            if (subId == null && "POST".equals(method) && body.has("users")) {
                for (JsonElement e : body.getAsJsonArray("users")) p.getAsJsonArray("users").add(user(o, e.getAsJsonObject()));
                return one(p, "The users have been added to the project.");
            }
            return rows(o, p.getAsJsonArray("users"), "user_id", subId, method, body, newId, "user");
        }
        throw new Http.ApiException(404, 5, "Invalid URL Passed");
    }

    /** The project's fields from the form: name, customer (its name from the store), description, budget, users, tasks. */
    private static void save(Store.Org o, JsonObject p, JsonObject body, java.util.function.Supplier<String> newId) {
        if (str(body, "project_name") == null || str(body, "project_name").trim().isEmpty()) {
            throw new Http.ApiException(400, 1001, "Project name is required.");
        }
        for (String key : new String[]{"project_name", "customer_id", "description", "budget_type", "budget_amount", "budget_hours"}) {
            if (body.has(key)) p.add(key, body.get(key).deepCopy());
        }
        JsonObject customer = o.contacts.get(str(body, "customer_id"));
        if (customer != null) p.addProperty("customer_name", str(customer, "contact_name"));
        if (body.has("users")) {
            JsonArray users = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("users")) users.add(user(o, e.getAsJsonObject()));
            p.add("users", users);
        }
        if (body.has("tasks")) {
            JsonArray tasks = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (str(t, "task_id") == null || str(t, "task_id").isEmpty()) t.addProperty("task_id", newId.get());
                tasks.add(t);
            }
            p.add("tasks", tasks);
        }
    }

    /** A project's user row: the organization's user of that id, with the project's role, rate and hours sent. */
    private static JsonObject user(Store.Org o, JsonObject sent) {
        JsonObject row = sent.deepCopy();
        JsonObject known = o.users.get(str(sent, "user_id"));
        if (known != null) {
            row.addProperty("name", str(known, "name"));
            row.addProperty("email", str(known, "email"));
        }
        return row;
    }

    /** Adds (POST), changes (PUT {id}) or removes (DELETE {id}) a task or user row of a project. */
    private static JsonObject rows(Store.Org o, JsonArray rows, String idKey, String subId, String method, JsonObject body,
                                   java.util.function.Supplier<String> newId, String name) {
        if (subId == null && "POST".equals(method)) {
            JsonObject row = "user".equals(name) ? user(o, body) : body.deepCopy();
            if (!"user".equals(name)) row.addProperty(idKey, newId.get());
            rows.add(row);
            JsonObject ans = Http.ok("The " + name + " has been added.");
            ans.add(name, row.deepCopy());
            return ans;
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (subId == null || !subId.equals(str(row, idKey))) continue;
            if ("DELETE".equals(method)) {
                rows.remove(i);
                return Http.ok("The " + name + " has been removed.");
            }
            if ("PUT".equals(method)) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) row.add(e.getKey(), e.getValue().deepCopy());
                JsonObject ans = Http.ok("The " + name + " has been updated.");
                ans.add(name, row.deepCopy());
                return ans;
            }
        }
        throw new Http.ApiException(404, 1002, "The " + name + " does not exist.");
    }
    /**
     * Routes projects/timeentries[/{id}[/timer/start]] (a DELETE {id} removes the entry) and projects/timeentries/timer/stop; the sheet's JSON is the
     * request's body, a task typed on it comes as the taskJSONString part.
     */
    static JsonObject timeEntries(Store.Org o, Http r, String id, String sub, String method, java.util.function.Supplier<String> newId) {
        Map<String, JsonObject> entries = TIME_ENTRIES.computeIfAbsent(o, k -> new LinkedHashMap<>());
        if (id == null && "GET".equals(method)) {
            JsonArray list = new JsonArray();
            String projectId = r.param("project_id", null);
            for (JsonObject e : entries.values()) if (projectId == null || projectId.equals(str(e, "project_id"))) list.add(e.deepCopy());
            JsonObject ans = Http.ok("success");
            ans.add("time_entries", list);
            return ans;
        }
        if ("timer".equals(id) && "stop".equals(sub) && "POST".equals(method)) {
            for (JsonObject e : entries.values()) {
                if (str(e, "timer_started_at") == null || !e.get("is_current_user").getAsBoolean()) continue;
                long minutes = (System.currentTimeMillis() - e.get("timer_started_ms").getAsLong()) / 60_000;
                e.addProperty("log_time", hhmm(minutes(str(e, "log_time")) + minutes));
                e.addProperty("timer_started_at", "");
                e.remove("timer_started_ms");
                sumHours(o, entries, str(e, "project_id"));
                return entry(e, "The timer has been stopped.");
            }
            throw new Http.ApiException(400, 1002, "No timer is running.");
        }
        if (id == null && "POST".equals(method)) {
            JsonObject e = new JsonObject();
            e.addProperty("time_entry_id", newId.get());
            save(o, e, r, newId);
            entries.put(str(e, "time_entry_id"), e);
            sumHours(o, entries, str(e, "project_id"));
            return entry(e, "The time entry has been created.");
        }
        JsonObject e = entries.get(id);
        if (e == null) throw new Http.ApiException(404, 1002, "The time entry does not exist.");
        if (sub == null && "PUT".equals(method)) {
            String before = str(e, "project_id");
            save(o, e, r, newId);
            sumHours(o, entries, before);
            sumHours(o, entries, str(e, "project_id"));
            return entry(e, "The time entry has been updated.");
        }
        if (sub == null && "DELETE".equals(method)) {
            entries.remove(id);
            sumHours(o, entries, str(e, "project_id"));
            return Http.ok("The time entry has been deleted.");
        }
        if ("timer".equals(sub) && "start".equals(r.seg(4)) && "POST".equals(method)) {
            startTimer(e);
            return entry(e, "The timer has been started.");
        }
        throw new Http.ApiException(404, 5, "Invalid URL Passed");
    }

    private static JsonObject entry(JsonObject e, String message) {
        JsonObject ans = Http.ok(message);
        JsonObject copy = e.deepCopy();
        copy.remove("timer_started_ms");
        ans.add("time_entry", copy);
        return ans;
    }

    /** The sheet's project, task (a typed one is added to the project), user (the signed-in user by default), date, time, notes. */
    private static void save(Store.Org o, JsonObject e, Http r, java.util.function.Supplier<String> newId) {
        JsonObject body = r.body;
        JsonObject p = project(o, str(body, "project_id"));
        JsonObject task = null;
        String typed = r.param("taskJSONString", null);
        if (typed != null && !typed.isBlank()) {
            JsonObject sent = com.google.gson.JsonParser.parseString(typed).getAsJsonObject();
            if (str(sent, "task_name") == null) throw new Http.ApiException(400, 1001, "Task name is required.");
            task = rows(o, p.getAsJsonArray("tasks"), "task_id", null, "POST", sent, newId, "task").getAsJsonObject("task");
        } else {
            for (JsonElement t : p.getAsJsonArray("tasks")) {
                if (str(body, "task_id") != null && str(body, "task_id").equals(str(t.getAsJsonObject(), "task_id"))) task = t.getAsJsonObject();
            }
            if (task == null) throw new Http.ApiException(400, 1002, "Select a task of the project.");
        }
        String date = str(body, "log_date") != null ? str(body, "log_date") : str(body, "log_date_value");
        if (date == null) throw new Http.ApiException(400, 1001, "The date is required.");
        boolean startTimer = body.has("start_timer") && body.get("start_timer").getAsBoolean();
        long minutes = minutes(str(body, "log_time"));
        if (minutes <= 0 && !startTimer) throw new Http.ApiException(400, 1001, "Enter a valid time.");
        String userId = str(body, "user_id");
        JsonObject user = userId != null ? o.users.get(userId) : o.users.values().stream().findFirst().orElse(null);
        if (user == null) throw new Http.ApiException(400, 1002, "The user does not exist.");
        e.addProperty("project_id", str(p, "project_id"));
        e.addProperty("project_name", str(p, "project_name"));
        e.addProperty("customer_name", str(p, "customer_name"));
        e.addProperty("task_id", str(task, "task_id"));
        e.addProperty("task_name", str(task, "task_name"));
        e.addProperty("user_id", str(user, "user_id"));
        e.addProperty("user_name", str(user, "name"));
        e.addProperty("is_current_user", user == o.users.values().iterator().next());
        e.addProperty("log_date", date);
        e.addProperty("log_date_value", date);
        e.addProperty("log_time", hhmm(minutes));
        e.addProperty("begin_time", str(body, "begin_time"));
        e.addProperty("end_time", str(body, "end_time"));
        e.addProperty("notes", str(body, "notes"));
        e.addProperty("is_billable", body.has("is_billable") && body.get("is_billable").getAsBoolean());
        e.addProperty("billed_status", "unbilled");
        if (startTimer) startTimer(e);
    }

    private static void startTimer(JsonObject e) {
        e.addProperty("timer_started_at", java.time.Instant.now().toString());
        e.addProperty("timer_started_ms", System.currentTimeMillis());
        e.addProperty("is_pause", false);
    }

    /** The project's total, billed and unbilled hours, from its time entries. */
    private static void sumHours(Store.Org o, Map<String, JsonObject> entries, String projectId) {
        JsonObject p = projects(o).get(projectId);
        if (p == null) return;
        long total = 0, billed = 0;
        for (JsonObject e : entries.values()) {
            if (!projectId.equals(str(e, "project_id"))) continue;
            total += minutes(str(e, "log_time"));
            if ("invoiced".equals(str(e, "billed_status"))) billed += minutes(str(e, "log_time"));
        }
        p.addProperty("total_hours", hhmm(total));
        p.addProperty("billed_hours", hhmm(billed));
        p.addProperty("un_billed_hours", hhmm(total - billed));
    }

    /** "h:mm" (or "hh:mm") as minutes; an unreadable time is 0. */
    private static long minutes(String time) {
        if (time == null) return 0;
        String[] hm = time.trim().split(":");
        try {
            return Long.parseLong(hm[0].trim()) * 60 + (hm.length > 1 ? Long.parseLong(hm[1].trim()) : 0);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String hhmm(long minutes) {
        return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
