/*
 * Part of the backend stand-in (see BackendServer): each account's shipping addresses, of both
 * kinds the app keeps (appAccountAddress/ from settings, addressInfo/ from the shop).
 */
package backend;

import java.util.Map;

public class Addresses {

    void register(BackendServer server) {
    }

    /** The shop address (addressInfo/) of the account with this id, or null. */
    public synchronized Map<String, Object> shopAddress(Accounts.Account account, int id) {
        return null;
    }
}
