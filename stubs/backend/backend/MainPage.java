/*
 * Part of the backend stand-in (see BackendServer): what the main page and its four tabs ask at
 * start. Lists of works, courses, goods and tasks belong to areas not served yet and are empty.
 */
package backend;

import java.util.ArrayList;

class MainPage {

    private final Accounts accounts;

    MainPage(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer server) {
        BackendServer.Endpoint emptyPage = call -> BackendServer.ok(BackendServer.object("page", BackendServer.page(call, new ArrayList<>())));
        server.serve("userOpus/app/playground", emptyPage);
        server.serve("userOpus/app/wallPage", emptyPage);
        server.serve("goodsInfo/app/page", emptyPage);
        BackendServer.Endpoint emptyList = call -> BackendServer.ok(BackendServer.object("list", new ArrayList<>()));
        server.serve("userDymaInfo/app/public/wallList", emptyList);
        server.serve("userDymaInfo/app/list", emptyList);
        server.serve("userOpus/app/weekRank", emptyList);
        server.serve("taskInfo/app/list", emptyList);
        server.serve("package/app/getPackageList", call -> BackendServer.ok(BackendServer.object(
                "packageList", BackendServer.page(call, new ArrayList<>()))));
        // No courses are sold yet, so every account, and a visitor, holds none.
        server.serve("package/app/my/package", call -> BackendServer.ok(BackendServer.object("size", 0, "myPackageList", new ArrayList<>())));
    }
}
