/*
 * Empty marker interface with no methods, declared for model types.
 */
package com.valretec.mohusou.mvp.model.base;

public interface BaseModel {
}
