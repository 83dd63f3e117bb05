/*
 * Part of the backend stand-in (see BackendServer): the rankings of the square's billboard,
 * computed from what the accounts did: popularity by the likes ("upNum") their works got,
 * self-discipline by the days on which they did something (Accounts.Account.done).
 */
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

class Rankings {

    private final BackendServer server;

    Rankings(BackendServer server) {
        this.server = server;
    }

    void register(BackendServer server) {
        server.serve("master/app/popularity", call -> ranking(this::likes, "upTotalNum"));
        server.serve("master/app/selfDiscipline", call -> ranking(Rankings::days, "totalNum"));
    }

    /** Likes on all the account's works. */
    private int likes(Accounts.Account account) {
        int likes = 0;
        for (Map<String, Object> work : server.works.newestFirst()) {
            if (Integer.valueOf(account.accountId).equals(work.get("accountId")) && work.get("upNum") instanceof Number) {
                likes += ((Number) work.get("upNum")).intValue();
            }
        }
        return likes;
    }

    /** Days on which the account did something. */
    static int days(Accounts.Account account) {
        Set<LocalDate> days = new HashSet<>();
        synchronized (account.done) {
            for (Map<String, Object> done : account.done) {
                days.add(Instant.ofEpochMilli(((Number) done.get("time")).longValue()).atZone(ZoneId.systemDefault()).toLocalDate());
            }
        }
        return days.size();
    }

    /** The accounts with a count above 0, best first, at most ten. */
    private Map<String, Object> ranking(ToIntFunction<Accounts.Account> count, String countName) {
        List<Object[]> counted = new ArrayList<>();
        for (Accounts.Account account : server.accounts.all()) {
            int n = count.applyAsInt(account);
            if (n > 0) {
                counted.add(new Object[]{account, n});
            }
        }
        counted.sort(Comparator.comparingInt((Object[] c) -> -(Integer) c[1]));
        List<Object> list = new ArrayList<>();
        for (Object[] c : counted.subList(0, Math.min(10, counted.size()))) {
            Accounts.Account account = (Accounts.Account) c[0];
            list.add(BackendServer.object("accountId", account.accountId, "accountName", account.accountName,
                    "accountImg", account.accountImg, "wxImg", account.wxImg, countName, c[1]));
        }
        return BackendServer.ok(BackendServer.object("list", list));
    }
}
