package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla opinion: la opinión del usuario iUsu sobre el contenido iPCo (iDetalle 0) o sobre uno de sus
 * detalles (iDetalle = iPCD). iConfi1/sConfi2/sConfi3 ajustes del usuario (sConfi3 "1" = detalle marcado leído).
 */
public class ObjOpinion {
    public int iUsu, iPCo, iDetalle, iTPr, iMeGusta, iEstrellas, iVisto, iFavorito, iCompartido, iConfi1;
    public String sConfi2 = "", sConfi3 = "", sComentario = "";
}
