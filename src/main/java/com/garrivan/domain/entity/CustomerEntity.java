package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The logged-in customer: id, name, login and contact e-mail (and whether it is confirmed),
 * document number for local payments and the currency.
 */
public class CustomerEntity implements Serializable {
    public String id;
    public Name name;
    public String email;
    public String communicationEmail;
    public boolean isConfirmEmail;
    public String document;
    public NormalDictionary currency;
}
