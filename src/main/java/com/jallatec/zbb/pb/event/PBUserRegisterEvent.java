/*
 * PBEvent subtype holding a user id and phone number set once in the constructor; its commit takes
 * no action.
 */
package com.jallatec.zbb.pb.event;

public class PBUserRegisterEvent extends PBEvent {
    private String userId;
    private String phone;

    public PBUserRegisterEvent(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }

    @Override
    public void commit() {

    }
}
