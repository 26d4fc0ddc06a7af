// A plain stand-in for the CC (bokecc) questionnaire SDK, written from its callers: whether a form
// exists, read with Gson. The callers read none of its fields.
package com.bokecc.questionnaire.pojo;

public class ExistenceResponse {
}
