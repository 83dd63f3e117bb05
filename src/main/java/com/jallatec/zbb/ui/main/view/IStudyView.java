/*
 * Declares no methods; implementers gain only this type, no required callbacks.
 */
package com.jallatec.zbb.ui.main.view;

public interface IStudyView {

}
