package app.settings;

import java.util.HashMap;

/**
 * The server's settings object, kept as the names and values it sent; the app stores it as JSON.
 */
public final class AppSettings extends HashMap<String, Object> {
}
