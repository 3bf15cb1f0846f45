package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A self-service support question and its answer.
 */
public class SelfContactQuestion implements Serializable {
    public String question;
    public String answer;
}
