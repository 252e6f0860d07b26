package hk.com.solderia.backend.data;

import lombok.Getter;

@Getter
public class ParentStudentRecord {

    private String studentkey;

    private String centerKey;

    private String firstname;

    private String lastname;

    /**
     * "M" or "F".
     */
    private String gender;

    /**
     * Path of the student's photo on the server; null when there is none.
     */
    private String image;

    private boolean sendMessage;
}
