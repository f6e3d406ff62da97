package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla servicio: un servicio del usuario iUsu en el perfil iPer.
 */
public class ObjServicio {
    public int iId, iUsu, iPer;
}
