package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla plantilla: plantilla del editor (iId = ObjConstante.PLANTILLA_*).
 */
public class ObjPlantilla {
    public int iId;
    public String sNombre = "", sDescripcion = "";
}
