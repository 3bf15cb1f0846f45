package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The app message with code M1392, fetched on its own for the shop page.
 */
public class MessageEntityM1392 implements Serializable {
}
