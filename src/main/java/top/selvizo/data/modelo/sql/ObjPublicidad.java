package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla publicidad: anuncio propio de un perfil. iTPu tipo (ObjConstante.PUBLICIDAD_*:
 * mensaje, app o web), sLink a donde lleva.
 */
public class ObjPublicidad {
    public int iPbl, iPer, iTPu;
    public String sNombre = "", sDescripcion = "", sImagen = "", sLink = "";
}
