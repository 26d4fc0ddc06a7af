// A plain stand-in for the CC (bokecc) questionnaire SDK, written from its callers: the
// questionnaire service's sign-in (and form submit) reply, read with Gson. The callers read none of
// its fields.
package com.bokecc.questionnaire.pojo;

public class StsBean {
}
