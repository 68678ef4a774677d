package com.velderel.pojoclass;

/**
 * One scheme of UserSchemesResponse; its callers read none of its fields.
 */
public class SchemeData {
}
