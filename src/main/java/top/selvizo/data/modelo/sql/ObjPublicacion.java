package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla publicacion. iApartado 0 = pestaña, 1..8 = sub-pestaña de la pestaña con ese iPosicion;
 * iTCo tipo de contenido que guarda, iTDi diseño de tarjeta (1..10), iEditable 1 = admite contenido nuevo.
 */
public class ObjPublicacion {
    public int iId, iPer, iTCo, iApartado, iPosicion, iEditable, iTDi;
    public String sNombre = "", sImagen = "";
}
