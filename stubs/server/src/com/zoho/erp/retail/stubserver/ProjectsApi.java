// Stand-in for the business API server's answers to the project screens (kept in memory per
// organization): projects created and updated from the form (their customer's name and their users'
// names filled in from the store), a project's details, its status (active/inactive), its delete, and
// the tasks and users added to, changed on and removed from a project.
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
}
