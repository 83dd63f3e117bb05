/*
 * Part of the backend stand-in (see BackendServer): the works that accounts hand in, whichever
 * screen they come from, newest last, with their likes, views and reviews.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Works {

    private final Accounts accounts;
    private final List<Map<String, Object>> all = new ArrayList<>();
    private int lastId;

    Works(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer server) {
    }

    /** Hands in a work of the account: the given fields plus opusId, accountId, accountName and createTime. */
    public synchronized Map<String, Object> add(Accounts.Account account, Object... pairs) {
        Map<String, Object> work = BackendServer.object(pairs);
        work.put("opusId", ++lastId);
        work.put("accountId", account.accountId);
        work.put("accountName", account.accountName);
        work.put("createTime", System.currentTimeMillis());
        all.add(work);
        Accounts.record(account, "work", "opusId", lastId);
        return work;
    }

    /** All works, newest first. */
    public synchronized List<Map<String, Object>> newestFirst() {
        List<Map<String, Object>> list = new ArrayList<>(all);
        java.util.Collections.reverse(list);
        return list;
    }
}
