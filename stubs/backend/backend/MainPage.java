/*
 * Part of the backend stand-in (see BackendServer): what the main page and its four tabs ask at
 * start. Lists of courses belong to an area not served yet and are empty (Works serves the works,
 * Shop the goods and tasks, Rankings the rankings, Adverts the adverts, Updates the version).
 */
package backend;

import java.util.ArrayList;

class MainPage {

    private final Accounts accounts;

    MainPage(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer server) {
        server.serve("package/app/getPackageList", call -> BackendServer.ok(BackendServer.object(
                "packageList", BackendServer.page(call, new ArrayList<>()))));
        // No courses are sold yet, so every account, and a visitor, holds none.
        server.serve("package/app/my/package", call -> BackendServer.ok(BackendServer.object("size", 0, "myPackageList", new ArrayList<>())));
    }
}
