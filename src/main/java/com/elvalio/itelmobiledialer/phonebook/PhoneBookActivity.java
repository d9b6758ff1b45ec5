package com.elvalio.itelmobiledialer.phonebook;

import androidx.appcompat.app.AppCompatActivity;

/** The contacts tab of the root screen; its list comes with the contacts job. */
public class PhoneBookActivity extends AppCompatActivity {
}
