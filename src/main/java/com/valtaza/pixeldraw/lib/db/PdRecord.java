/*
 * Room entity for one saved pixel drawing: its display name, the path of its image file and the
 * drawing serialized as JSON.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity(tableName = "tb_pb_record")
public class PdRecord {

    /**
     * Left at 0 on new objects, and the insert statement turns 0 into a fresh row id. Update and
     * delete match rows by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String imgPath;
    private String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
