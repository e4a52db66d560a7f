package com.telvetec.adapter;

/**
 * Only the type of an unused field in CreateProfileActivity.
 */
public class CreateProfileAdapter {
}
