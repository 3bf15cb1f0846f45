package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Ranking data of a show post.
 */
public class Ranking implements Serializable {
}
