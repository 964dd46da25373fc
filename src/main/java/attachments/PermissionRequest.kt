package attachments

/**
 * A request to ask the user for permissions, with the sheet's texts: [params] as
 * PermissionHelper.getPermissionConfig builds it ("permissions" a String array, "request_code",
 * "title" and "description").
 */
class PermissionRequest(val params: Map<String, Any?>?)
