package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla plantilla_detalle: un detalle (tipo iTCD, diseño iTDD) que trae la plantilla iPla.
 */
public class ObjPlantillaDetalle {
    public int iId, iPla, iTCD, iTDD;
    public String sNombre = "";
}
