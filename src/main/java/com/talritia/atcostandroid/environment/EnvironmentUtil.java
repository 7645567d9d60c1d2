/*
 * Supplies the list of selectable environments by parsing an embedded JSON array with Gson. Each
 * call returns new objects, so selection flags set by the activity do not carry into later calls.
 */
package com.talritia.atcostandroid.environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class EnvironmentUtil {
    public static List<Environment> getEnvironments() {
        // The last entry is the only one whose name contains "Custom" and whose URL is empty. The
        // activity relies on that name to make the URL box editable, and on the empty URL to force
        // the user to enter one.
        String enviromentString = "[\n" +
                "  {\n" +
                "    \"env_name\": \"Production\",\n" +
                "    \"env_url\": \"https://www.retail.example/\",\n" +
                "    \"selected\": \"false\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"env_name\": \"Staging\",\n" +
                "    \"env_url\": \"https://stage.retail.example/\",\n" +
                "    \"selected\": \"false\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"env_name\": \"Dev QA\",\n" +
                "    \"env_url\": \"https://qa.retail.example\",\n" +
                "    \"selected\": \"false\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"env_name\": \"prodTest\",\n" +
                "    \"env_url\": \"https://prodtest.retail.example/\",\n" +
                "    \"selected\": \"false\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"env_name\": \"Custom ConfigUrl\",\n" +
                "    \"env_url\": \"\",\n" +
                "    \"selected\": \"\"\n" +
                "  }\n" +
                "]";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Environment> type at runtime,
        // which Gson needs in order to build Environment elements.
        Type type = new TypeToken<List<Environment>>() {
        }.getType();
        return gson.fromJson(enviromentString, type);
    }
}
