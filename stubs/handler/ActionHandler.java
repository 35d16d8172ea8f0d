// Stand-in for Google UMP internals: handles an action the consent form's page asks for; true when handled.
package handler;

import org.json.JSONObject;

public interface ActionHandler {
    boolean handleAction(String action, JSONObject args);
}
