package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of creating a Klarna payment session.
 */
public class KlarnaModule implements Serializable {

    /**
     * The session's client token, used to initialise the Klarna payment view.
     */
    public static class ResultBean implements Serializable {
        private String client_token;

        public String getClient_token() {
            return client_token;
        }
    }
}
