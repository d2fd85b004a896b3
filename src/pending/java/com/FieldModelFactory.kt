/*
 * Turns one JSON field object into a FieldModel by dispatching on its "type" string. Each branch
 * builds its model from the whole object, then overwrites some properties with fixed values or
 * with optional keys when they are present. "mood" is split by "mode", giving a StarModel for
 * "star" and a MoodModel otherwise. Paired types share a model: "nps" and "rating" both give
 * SliderModel with a different flag, and "text" and "textArea" both give TextBoxModel. Unknown
 * types throw JSONException.
 */
package com

import com.usabilla.sdk.ubform.sdk.field.model.ButtonModel
import com.usabilla.sdk.ubform.sdk.field.model.CheckboxModel
import com.usabilla.sdk.ubform.sdk.field.model.EmailModel
import com.usabilla.sdk.ubform.sdk.field.model.HeaderModel
import com.usabilla.sdk.ubform.sdk.field.model.MoodModel
import com.usabilla.sdk.ubform.sdk.field.model.ParagraphModel
import com.usabilla.sdk.ubform.sdk.field.model.PickerModel
import com.usabilla.sdk.ubform.sdk.field.model.RadioModel
import com.usabilla.sdk.ubform.sdk.field.model.ScreenshotModel
import com.usabilla.sdk.ubform.sdk.field.model.SliderModel
import com.usabilla.sdk.ubform.sdk.field.model.StarModel
import com.usabilla.sdk.ubform.sdk.field.model.TextBoxModel
import com.usabilla.sdk.ubform.sdk.field.model.common.FieldModel
import com.usabilla.sdk.ubform.sdk.field.model.common.MaskModel
import org.json.JSONException
import org.json.JSONObject

internal object FieldModelFactory {

    /**
     * This one instance is passed to every TextBoxModel the factory creates.
     */
    val defaultMask = MaskModel(0)

    @Throws(JSONException::class)
    fun fieldFromJson(fieldObject: JSONObject): FieldModel<*> {
        val fieldModel: FieldModel<*>
        // getString throws JSONException when "type" is missing, so a field without a type fails
        // here before any branch runs.
        val type = fieldObject.getString("type")
        if ("checkbox" == type) {
            val checkboxModel = CheckboxModel(fieldObject)
            checkboxModel.a = ArrayList()
            fieldModel = checkboxModel
        } else if ("choice" == type) {
            val pickerModel = PickerModel(fieldObject)
            // Optional keys are read only when present; without them the model keeps whatever its
            // constructor set.
            if (fieldObject.has("default")) {
                pickerModel.l = fieldObject.getString("default")
            }
            if (fieldObject.has("empty")) {
                pickerModel.m = fieldObject.getString("empty")
            }
            fieldModel = pickerModel
        } else if ("email" == type) {
            val emailModel = EmailModel(fieldObject)
            emailModel.a = ""
            if (fieldObject.has("placeholder")) {
                emailModel.j = fieldObject.getString("placeholder")
            }
            fieldModel = emailModel
        } else if ("header" == type) {
            val headerModel = HeaderModel(fieldObject)
            headerModel.a = ""
            // For example, a header without "text" ends with a set to the empty string, and a
            // header with "text" ends with that value.
            if (fieldObject.has("text")) {
                headerModel.a = fieldObject.getString("text")
            }
            fieldModel = headerModel
        } else if ("mood" != type) {
            if ("paragraph" == type || "titleParagraph" == type) {
                val paragraphModel = ParagraphModel(fieldObject)
                paragraphModel.a = ""
                if (fieldObject.has("html")) {
                    paragraphModel.j = fieldObject.getBoolean("html")
                }
                // optString returns an empty string when "text" is missing, so a is set even
                // without the key.
                paragraphModel.a = fieldObject.optString("text")
                fieldModel = paragraphModel
            } else if ("radio" == type) {
                val radioModel = RadioModel(fieldObject)
                radioModel.a = ""
                fieldModel = radioModel
            } else if ("nps" == type) {
                // The second argument is the only difference between the "nps" and "rating"
                // models.
                fieldModel = SliderModel(fieldObject, true)
            } else if ("rating" == type) {
                fieldModel = SliderModel(fieldObject, false)
            } else if ("text" == type || "textArea" == type) {
                fieldModel = TextBoxModel(fieldObject, defaultMask)
            } else if ("screenshot" == type) {
                val screenshotModel = ScreenshotModel(fieldObject)
                if (fieldObject.has("screenshotTitle")) {
                    screenshotModel.j = fieldObject.getString("screenshotTitle")
                }
                screenshotModel.g = FieldStyle.SCREENSHOT
                fieldModel = screenshotModel
            } else if ("continue" == type) {
                val buttonModel = ButtonModel(fieldObject)
                buttonModel.a = ""
                if (fieldObject.has("title")) {
                    buttonModel.j = fieldObject.getString("title")
                }
                if (fieldObject.has("cancel")) {
                    buttonModel.k = fieldObject.getString("cancel")
                }
                fieldModel = buttonModel
            } else {
                // Any type not matched by the chain ends here, so the caller gets a JSONException
                // naming the type.
                throw JSONException("Unknown field type: " + fieldObject.getString("type"))
            }
        } else if (fieldObject.has("mode") && "star" == fieldObject.getString("mode")) {
            val starModel = StarModel(fieldObject)
            starModel.g = FieldStyle.STAR
            starModel.a = -1
            fieldModel = starModel
        } else {
            fieldModel = MoodModel(fieldObject)
        }
        return fieldModel
    }
}
