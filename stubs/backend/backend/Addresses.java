/*
 * Part of the backend stand-in (see BackendServer): each account's shipping addresses, of both
 * kinds the app keeps (appAccountAddress/ from settings, addressInfo/ from the shop). Each kind
 * is its own book per account, with the field names of its model (AppAccountAddressModel,
 * AddressDetailInfo), and holds at most one default address: marking one as default unmarks the
 * others of that account and kind.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Addresses {

    /** One kind of address: its id key, default key and the text fields the app sends. */
    private static final class Kind {
        final String defaultKey;
        final String[] fields;
        final Map<Integer, List<Map<String, Object>>> byAccount = new HashMap<>();

        Kind(String defaultKey, String... fields) {
            this.defaultKey = defaultKey;
            this.fields = fields;
        }

        List<Map<String, Object>> of(Accounts.Account account) {
            return byAccount.computeIfAbsent(account.accountId, id -> new ArrayList<>());
        }

        Map<String, Object> find(Accounts.Account account, int id) {
            for (Map<String, Object> address : of(account)) {
                if ((Integer) address.get("addressId") == id) {
                    return address;
                }
            }
            return null;
        }

        /** Fills the address from the request; the first field of a kind and "province" must not be empty. */
        String fill(Map<String, Object> address, BackendServer.Call call) {
            for (String field : fields) {
                address.put(field, call.text(field));
            }
            for (String required : new String[]{fields[0], fields[1], "province"}) {
                if (call.text(required).isEmpty()) {
                    return "请填写完整的地址信息: " + required;
                }
            }
            address.put(defaultKey, call.number(defaultKey, 0) == 1 ? 1 : 0);
            return null;
        }

        /** Keeps at most one default: the given address when it is marked so. */
        void onlyDefault(Accounts.Account account, Map<String, Object> address) {
            if ((Integer) address.get(defaultKey) == 1) {
                for (Map<String, Object> other : of(account)) {
                    if (other != address) {
                        other.put(defaultKey, 0);
                    }
                }
            }
        }
    }

    private final Kind settings = new Kind("isDefault",
            "consignee", "mobile", "province", "city", "county", "detailedAddress");
    private final Kind shop = new Kind("defaultState",
            "contactsName", "contactsPhone", "province", "city", "area", "address");
    private int lastId;

    void register(BackendServer server) {
        server.serve("appAccountAddress/getAccountAddress", call -> loggedIn(call, () ->
                BackendServer.ok(BackendServer.object("AppAccountAddress", copies(settings.of(call.account))))));
        // Adds the address when it carries no known addressId, else changes that address.
        server.serve("appAccountAddress/updateAccountAddress", call -> loggedIn(call, () -> {
            Map<String, Object> address = settings.find(call.account, call.number("addressId", 0));
            String refused = save(settings, call, address);
            return refused != null ? BackendServer.envelope(400, refused, null)
                    : BackendServer.ok(BackendServer.object("AppAccountAddress", copies(settings.of(call.account))));
        }));
        server.serve("appAccountAddress/deleteAccountAddress", call -> loggedIn(call, () -> {
            Map<String, Object> address = delete(settings, call);
            return address == null ? BackendServer.envelope(400, "地址不存在", null)
                    : BackendServer.ok(BackendServer.object("AppAccountAddress", address));
        }));

        server.serve("addressInfo/app/list", call -> loggedIn(call, () ->
                BackendServer.ok(BackendServer.object("list", copies(shop.of(call.account))))));
        server.serve("addressInfo/app/detail", call -> loggedIn(call, () -> {
            Map<String, Object> address = shopAddress(call.account, call.number("addressId", 0));
            return address == null ? BackendServer.envelope(400, "地址不存在", null)
                    : BackendServer.ok(BackendServer.object("info", address));
        }));
        // The address an exchange goes to: the default one, else the first one kept, else none.
        server.serve("addressInfo/app/info", call -> loggedIn(call, () -> {
            Map<String, Object> chosen = null;
            for (Map<String, Object> address : shop.of(call.account)) {
                if (chosen == null || (Integer) address.get("defaultState") == 1 && (Integer) chosen.get("defaultState") != 1) {
                    chosen = address;
                }
            }
            return BackendServer.ok(BackendServer.object("info", chosen == null ? null : new LinkedHashMap<>(chosen)));
        }));
        server.serve("addressInfo/app/saveInfo", call -> loggedIn(call, () -> {
            String refused = save(shop, call, null);
            return refused != null ? BackendServer.envelope(400, refused, null)
                    : BackendServer.ok(BackendServer.object("info", last(shop.of(call.account))));
        }));
        server.serve("addressInfo/app/updateInfo", call -> loggedIn(call, () -> {
            Map<String, Object> address = shop.find(call.account, call.number("addressId", 0));
            if (address == null) {
                return BackendServer.envelope(400, "地址不存在", null);
            }
            String refused = save(shop, call, address);
            return refused != null ? BackendServer.envelope(400, refused, null)
                    : BackendServer.ok(BackendServer.object("info", new LinkedHashMap<>(address)));
        }));
        server.serve("addressInfo/app/delete", call -> loggedIn(call, () -> {
            Map<String, Object> address = delete(shop, call);
            return address == null ? BackendServer.envelope(400, "地址不存在", null)
                    : BackendServer.ok(BackendServer.object("info", address));
        }));
    }

    interface Answer {
        Map<String, Object> answer();
    }

    private synchronized Map<String, Object> loggedIn(BackendServer.Call call, Answer answer) {
        return call.account == null ? BackendServer.notLoggedIn() : answer.answer();
    }

    /** Adds (address null) or changes the address from the request; the refusal, or null. */
    private String save(Kind kind, BackendServer.Call call, Map<String, Object> address) {
        Map<String, Object> filled = new LinkedHashMap<>();
        filled.put("addressId", address == null ? lastId + 1 : address.get("addressId"));
        String refused = kind.fill(filled, call);
        if (refused != null) {
            return refused;
        }
        if (address == null) {
            lastId++;
            address = filled;
            kind.of(call.account).add(address);
        } else {
            address.putAll(filled);
        }
        kind.onlyDefault(call.account, address);
        return null;
    }

    private Map<String, Object> delete(Kind kind, BackendServer.Call call) {
        Map<String, Object> address = kind.find(call.account, call.number("addressId", 0));
        if (address != null) {
            kind.of(call.account).remove(address);
        }
        return address;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> addresses) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> address : addresses) {
            list.add(new LinkedHashMap<>(address));
        }
        return list;
    }

    private static Map<String, Object> last(List<Map<String, Object>> addresses) {
        return new LinkedHashMap<>(addresses.get(addresses.size() - 1));
    }

    /** The settings addresses (appAccountAddress/) of the account, in the order kept. */
    public synchronized List<Map<String, Object>> accountAddresses(Accounts.Account account) {
        return copies(settings.of(account));
    }

    /** The shop addresses (addressInfo/) of the account, in the order kept. */
    public synchronized List<Map<String, Object>> shopAddresses(Accounts.Account account) {
        return copies(shop.of(account));
    }

    /** The shop address (addressInfo/) of the account with this id, or null. */
    public synchronized Map<String, Object> shopAddress(Accounts.Account account, int id) {
        Map<String, Object> address = shop.find(account, id);
        return address == null ? null : new LinkedHashMap<>(address);
    }
}
