package hk.com.solderia.backend.data;

/**
 * A student of the parent's account, at one center.
 */
public class ParentStudentRecord {

    private String studentkey;

    private String centerKey;

    private String firstname;

    private String lastname;

    private String gender;

    private String image;

    private boolean sendMessage;

    public String getStudentkey() {
        return studentkey;
    }

    public String getCenterKey() {
        return centerKey;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getGender() {
        return gender;
    }

    public String getImage() {
        return image;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }
}
