/*
 * Part of the backend stand-in (see BackendServer): what the main page and its four tabs ask at
 * start. Lists of works, courses, goods and tasks belong to areas not served yet and are empty;
 * the rankings are computed from the accounts.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

class MainPage {

    private final Accounts accounts;

    MainPage(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer server) {
        server.serve("advert/wx/getAdvertListNew", call -> BackendServer.ok(BackendServer.object(
                "advertList", new ArrayList<>(), "packageList", new ArrayList<>(), "popupList", new ArrayList<>())));
        // The stand-in knows no release newer than the app that asks.
        server.serve("checkVersion/wx/android", call -> BackendServer.ok(BackendServer.object("info", BackendServer.object(
                "versionNumber", call.headers.getFirst("sysversion"), "versionDesc", "", "url", "", "checkState", 0))));
        BackendServer.Endpoint emptyPage = call -> BackendServer.ok(BackendServer.object("page", BackendServer.page(call, new ArrayList<>())));
        server.serve("userOpus/app/playground", emptyPage);
        server.serve("userOpus/app/wallPage", emptyPage);
        server.serve("goodsInfo/app/page", emptyPage);
        BackendServer.Endpoint emptyList = call -> BackendServer.ok(BackendServer.object("list", new ArrayList<>()));
        server.serve("userDymaInfo/app/public/wallList", emptyList);
        server.serve("userDymaInfo/app/list", emptyList);
        server.serve("userOpus/app/weekRank", emptyList);
        server.serve("taskInfo/app/list", emptyList);
        server.serve("master/app/popularity", call -> ranking(account -> account.upTotalNum, "upTotalNum"));
        server.serve("master/app/selfDiscipline", call -> ranking(account -> account.totalNum, "totalNum"));
    }

    /** The accounts, best first by the given count, at most ten. */
    private Map<String, Object> ranking(ToIntFunction<Accounts.Account> count, String countName) {
        List<Accounts.Account> all = accounts.all();
        all.sort(Comparator.comparingInt(count).reversed());
        List<Object> list = new ArrayList<>();
        for (Accounts.Account account : all.subList(0, Math.min(10, all.size()))) {
            list.add(BackendServer.object("accountId", account.accountId, "accountName", account.accountName,
                    "accountImg", account.accountImg, "wxImg", account.wxImg, countName, count.applyAsInt(account)));
        }
        return BackendServer.ok(BackendServer.object("list", list));
    }
}
