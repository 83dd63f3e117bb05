/*
 * PBEvent subtype for a user logout, adding no fields and an empty commit.
 */
package com.jallatec.zbb.pb.event;

public class PBUSerLogoutEvent extends PBEvent {


    @Override
    public void commit() {
    }
}
